/*
 * A key/value pair with a checked flag that starts false; getDictValue returns key, not value, so
 * it always matches getKey.
 */
package com.fenvetix.ytk.resp;

/**
 * A key/value filter chip; checked is the client-side selection flag.
 */
public class CSBean {
    private String key;
    private String value;
    private boolean checked;

    /**
     * Only key and value are set here; checked changes later through setChecked.
     */
    public CSBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }

    public String getDictValue() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    /**
     * getChecked and isChecked read the same flag.
     */
    public boolean getChecked() { return checked; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
