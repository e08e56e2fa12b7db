/*
 * Integer ids for binding variables; MainGriderBindingImpl.setVariable matches VIEW_MODEL.
 */
package com.project.module.main.v1;

public class MainConstants {

    public static final int ALL = 0;
    public static final int VIEW_MODEL = 13;

}
