package org.renvator.report;

import java.nio.file.Path;

/**
 * The interface which provide handler service for regenerate report after 
 * chacharcter parameters have changed. The report generation may reject, if 
 * parent report handler does not have current version of report. 
 */
public interface ReportHandler
{
    /**
     * The event which means that whenever report has changed. 
     * Implemented objects must regenerate report or call parent regenerateReport().
     */
    public void regenerateReport() throws ReportException;
    
    /**
     * File path of the HTML form of the generated report.
     */
    public Path getHTMLReport();
    
    /**
     * File path of the PDF form of the generated report.
     */
    public Path getPDFReport();
    
}
