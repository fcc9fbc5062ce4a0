/*
 * Rows are read through getters only; each row's isSelected flag is the single piece of state that
 * can change, through setSelected.
 */
package com.fenvetix.ytk.resp;

import java.util.List;

import ui.adapter.ItemModel;

/**
 * One page of terminals to pick from: {content: [...], totalElements}.
 */
public class ProductPosBean {
    private List<ContentBean> content;
    /**
     * An Integer rather than an int, so it is null when the reply leaves it out.
     */
    private Integer totalElements;

    public List<ContentBean> getContent() { return content; }

    public Integer getTotalElements() { return totalElements; }

    public static class ContentBean extends ItemModel {
        private String posSn;
        private boolean isSelected;

        public String getPosSn() { return posSn; }

        public boolean isSelected() { return isSelected; }

        public void setSelected(boolean selected) { isSelected = selected; }
    }
}
