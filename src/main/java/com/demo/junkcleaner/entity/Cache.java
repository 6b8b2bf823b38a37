/*
 * Plain holder for one cleanup rule: the app's package and APK name, a type, a file path and two
 * integer values. Every field is read and written only through its getter and setter, with no
 * checks.
 */
package com.demo.junkcleaner.entity;

/**
 * One row of the trash-rules table CACHE (raw/trash): where an app keeps files that can be cleaned.
 */
public class Cache {

    private Long id;
    private String pkgname;
    private String apkname;
    private String type;
    private String path;
    /**
     * Boxed Integer, so advice and reg can be null when a row leaves them unset.
     */
    private Integer advice;
    private Integer reg;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPkgname() {
        return this.pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getApkname() {
        return this.apkname;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getAdvice() {
        return this.advice;
    }

    public void setAdvice(Integer advice) {
        this.advice = advice;
    }

    public Integer getReg() {
        return this.reg;
    }

    public void setReg(Integer reg) {
        this.reg = reg;
    }
}
