/*
 * An empty marker interface, which UserManager's token-parse target JWT implements.
 */
package com.cyvodex.app.base.model

interface IgnoreProguard
