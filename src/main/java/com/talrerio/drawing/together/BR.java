package com.talrerio.drawing.together;

/**
 * Bindable property ids. 0 stands for every property of a binding at once.
 */
public class BR {
    public static final int _all = 0;
}
