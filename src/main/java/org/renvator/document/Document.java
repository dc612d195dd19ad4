/*
 * Holds the data shared by every business document (number, date, creator, XML and XSL text,
 * status) and implements the DocumentModel accessors as plain field reads and writes; subclasses
 * supply only the HTML rendering.
 */
package org.renvator.document;

import java.io.Serializable;
import java.util.Date;

import org.jssdb.core.proxy.IndexField;

/**
 *
 * Документ это базовый класс для любого бизнес документа.
 */
abstract public class Document implements Serializable, DocumentModel {

    /**
     * Defaults to the creation time in milliseconds as text, so two documents built in the same
     * millisecond share a number until setNumber is called.
     */
    private String number = "" + (new Date()).getTime();
    private String xml;
    private String xsl;
    private String creator = "undefined";
    private Date date = new Date();
    /**
     * New documents start EDITABLE; setStatus stores any int without checking it against EDITABLE
     * or CLOSED.
     */
    private int status = EDITABLE;
    public static final int EDITABLE = 0;
    public static final int CLOSED = 1;
    static final long serialVersionUID = 100000000000010006L;

    @Override
    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @IndexField
    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public void setXML(String xml) {
        this.xml = xml;
    }

    @Override
    public void setXSL(String xsl) {
        this.xsl = xsl;
    }

    @Override
    public abstract String getHTMLDocument();

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setCreatedBy(String name) {
        creator = name;
    }

    @Override
    public String getCreatedBy() {
        return creator;
    }
}
