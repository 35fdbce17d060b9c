package com.norvivex.common.mvp.view;

/**
 *  MVP View 基础接口
 */
public interface IView {

}
