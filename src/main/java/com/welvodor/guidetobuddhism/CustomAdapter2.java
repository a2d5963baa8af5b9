package com.welvodor.guidetobuddhism;

/** Unit_1 declares a field of it and uses no member of it. */
public class CustomAdapter2 {
}
