package com.norvivex.common.mvp.presenter;

/**
 *  MVP Presenter 基础接口
 */
public interface IPresenter {

}
