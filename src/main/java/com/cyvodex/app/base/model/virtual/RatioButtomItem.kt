/*
 * Holds a name and content pair, both required at construction.
 */
package com.cyvodex.app.base.model.virtual

class RatioButtomItem {

  var name = ""
  var content = ""

  constructor(n: String, c: String) {
    this.name = n
    this.content = c
  }

}
