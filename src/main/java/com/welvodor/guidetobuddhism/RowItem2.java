package com.welvodor.guidetobuddhism;

/** Unit_1 declares a list of it and uses no member of it. */
public class RowItem2 {
}
