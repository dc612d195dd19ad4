/*
 * Declares the accessors a document exposes: number, date, creator, XML and XSL input, HTML output
 * and an integer status; Document implements every method except getHTMLDocument.
 */
package org.renvator.document;

import java.util.Date;

/**
 * Базовая модель представляющая данные документа.
 */
public interface DocumentModel {

    public void setNumber(String number);

    public String getNumber();

    public void setDate(Date date);

    public Date getDate();

    public void setCreatedBy(String name);

    public String getCreatedBy();

    public void setXML(String xml);

    public void setXSL(String xsl);

    public String getHTMLDocument();

    /**
     * Статус документа
     */
    public void setStatus(int status);

    public int getStatus();
}
