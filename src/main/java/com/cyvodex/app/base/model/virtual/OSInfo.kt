package com.cyvodex.app.base.model.virtual

/**
 * Both values must be given when constructing and can be reassigned later.
 */
class OSInfo @JvmOverloads constructor(var Name: String, var Var: String)
