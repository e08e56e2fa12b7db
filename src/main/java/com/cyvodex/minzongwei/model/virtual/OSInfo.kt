/*
 * Holds two mutable strings, Name and Var, set through the constructor.
 */
package com.cyvodex.minzongwei.model.virtual

class OSInfo(var Name:String,var Var:String)
