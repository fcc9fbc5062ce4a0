/*
 * A selectable option that pairs an id with a label and carries a mutable checked flag.
 */
package com.fenvetix.ytk.resp;

/**
 * A dictionary entry: dictId is the filter value, dictName the label, checked the client-side
 * selection flag.
 */
public class DictionaryBean {
    private String dictId;
    private String dictName;
    private boolean checked;

    /**
     * checked keeps its default false here.
     */
    public DictionaryBean(String dictId, String dictName) {
        this.dictId = dictId;
        this.dictName = dictName;
    }

    public DictionaryBean(String dictId, String dictName, boolean checked) {
        this(dictId, dictName);
        this.checked = checked;
    }

    public String getDictId() { return dictId; }

    /**
     * Returns dictId as well, so a caller asking for a value gets the same string as one asking
     * for the id.
     */
    public String getDictValue() { return dictId; }

    public void setDictId(String dictId) { this.dictId = dictId; }

    public String getDictName() { return dictName; }

    public void setDictName(String dictName) { this.dictName = dictName; }

    public boolean getChecked() { return checked; }

    /**
     * Same flag as getChecked, under the is- prefix form.
     */
    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
