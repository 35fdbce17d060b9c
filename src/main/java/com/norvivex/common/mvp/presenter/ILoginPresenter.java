/*
 * Presenter contract that adds a single no-argument login call to IPresenter.
 */
package com.norvivex.common.mvp.presenter;

public interface ILoginPresenter extends IPresenter {
    void login();
}
