/*
 * Empty marker interface that bounds the view types presenters and activities accept.
 */
package com.soltebex.sports_medicine.common.mvp;

public interface MvpView {
}
