/*
 * Adds nothing to BaseActivity; it only provides a separate base type.
 */
package com.soltebex.sports_medicine.common.activity;

public abstract class BaseFragmentActivity extends BaseActivity {
}
