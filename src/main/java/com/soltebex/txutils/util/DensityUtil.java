package com.soltebex.txutils.util;

/**
 * 同 {@link DensityUtils}
 */
public class DensityUtil extends DensityUtils {
}
