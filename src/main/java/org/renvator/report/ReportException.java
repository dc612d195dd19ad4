package org.renvator.report;

/**
 * The exception was thrown by report generation methods. 
 * It contains the human-readable description of 
 * error, which has occurred during the report generation. 
 */
public class ReportException
        extends Exception
{
    private String exception = "";
    
    /**
     * The given text is returned unchanged by both getMessage() and toString().
     */
    public ReportException(String exception)
    {
        this.exception = exception;
    }
    
    @Override
    public String getMessage()
    {
        return exception;
    }
    
    /**
     * Overridden so the text appears without the class-name prefix that Throwable adds.
     */
    @Override
    public String toString()
    {
        return exception;
    }
}
