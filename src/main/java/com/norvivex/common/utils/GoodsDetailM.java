/*
 * Empty class with no fields or methods.
 */
package com.norvivex.common.utils;

public class GoodsDetailM {
}
