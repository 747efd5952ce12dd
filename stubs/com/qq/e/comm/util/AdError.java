package com.qq.e.comm.util;

/** Stand-in for the GDT ad SDK's error: the stand-ins only answer "no fill". */
public class AdError {
}
