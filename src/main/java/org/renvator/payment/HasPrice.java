/*
 * Contract for objects exposing a settable BigDecimal price and a long price-reason identifier.
 */
package org.renvator.payment;

import java.math.BigDecimal;

public interface HasPrice {
    
    public BigDecimal getPrice();
    
    public void setPrice(BigDecimal price);
    
    public long getIdPriceReason();
    
    public void setIdPriceReason(long idPriceReason);
    
}
