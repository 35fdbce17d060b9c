/*
 * Declares another empty public class, with no fields, constructors or methods.
 */
package com.im.immine.been;

public class RpUiUnread {
}
