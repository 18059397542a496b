/*
 * Forms one node of an address tree: each node has a name, a short name and a selected flag, and
 * area holds the nodes one level below, so nodes nest level by level.
 */
package com.elravo.toolpage.bean;

import java.io.Serializable;
import java.util.List;

public class LocalAddressBean implements Serializable {
    private String name;
    private String shortName;
    /**
     * Read through isSelectd and written through setSelectd, and false until set.
     */
    private boolean isSelectd;
    /**
     * 下一级
     */
    private List<LocalAddressBean> area;

    /**
     * Returns null until setArea is called, so a walk down the tree must check for null before
     * iterating.
     */
    public List<LocalAddressBean> getArea() {
        return area;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isSelectd() {
        return isSelectd;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * this node.
     */
    public void setArea(List<LocalAddressBean> area) {
        this.area = area;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectd(boolean selectd) {
        isSelectd = selectd;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
