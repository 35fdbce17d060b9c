/*
 * Presenter whose login() immediately calls loginResult() on the view supplied at construction,
 * doing no other work before it.
 */
package com.norvivex.common.mvp.presenter;

import com.norvivex.common.mvp.view.ILoginView;

public class LoginPresenterCompl implements ILoginPresenter {

    private ILoginView loginView;

    public LoginPresenterCompl(ILoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void login() {
        loginView.loginResult();
    }
}
