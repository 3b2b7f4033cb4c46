/*
 * Defines a tree node that exposes an ID, a name and its children, which are LinkageItems
 * themselves.
 */
package com.welnelio.controller.bean;

import java.util.List;

/**
 *  联动菜单列表需要实线的接口
 */
public interface LinkageItem {

    String getLinkageId();

    String getLinkageName();

    List<LinkageItem> getChild();

}
