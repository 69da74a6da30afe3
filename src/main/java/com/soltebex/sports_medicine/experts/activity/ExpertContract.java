/*
 * Groups the empty presenter and view marker interfaces for expert screens on the shared MVP
 * types.
 */
package com.soltebex.sports_medicine.experts.activity;

import com.soltebex.sports_medicine.common.mvp.MvpView;

public class ExpertContract {
    public interface Presenter extends com.soltebex.sports_medicine.common.mvp.Presenter {
    }

    public interface View2 extends MvpView {

    }
}
