package org.renvator.report;

/**
 * The report interface. May be HTML, PDF, XML, etc.
 */
public interface Report
{
    
}
