/*
 * Declares the expert registration presenter and view contract. The view receives the uploaded
 * certificate path so it can display it.
 */
package com.soltebex.sports_medicine.registery.activity;

/**
 * 注册接口
 */

public class RegisterContract2 {

    public interface CertificatePresenter extends BaseRegisterContract.BasePresenter {
    }

    public interface CertificateView extends BaseRegisterContract.BaseView {
        /**
         * 显示证书路径
         *
         * @param certificatePath
         */
        void showCertificatePath(String certificatePath);
    }
}
