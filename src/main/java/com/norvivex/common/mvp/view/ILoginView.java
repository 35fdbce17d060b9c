/*
 * View callback that LoginPresenterCompl.login() invokes with no arguments.
 */
package com.norvivex.common.mvp.view;

public interface ILoginView {
    void loginResult();
}
