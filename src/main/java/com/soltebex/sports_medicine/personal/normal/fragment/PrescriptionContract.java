/*
 * Declares the view and presenter pair for prescription option picking: the view is told when
 * options are ready and receives each pick along with two caller-supplied request codes.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;

public class PrescriptionContract {
    public interface PrescriptionView extends MvpView {
        void onOptionsLoaded();

        void showSelection(int option, String text, int index, int requestCode1, int requestCode2);
    }

    public interface PrescriptionPresenter extends Presenter {
    }
}
