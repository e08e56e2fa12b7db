/*
 * Holds a name and a content string, both mutable and set at construction.
 */
package com.cyvodex.minzongwei.model.virtual

class RatioButtomItem(var name:String,var content:String) {
}
