/*
 * Integer codes in two groups: transfer kinds numbered 1 to 6 and through-types numbered 1 to 3.
 * The groups reuse values, so each code is read only within its own group.
 */
package org.renvator.payment;

public class TransferType {
    
    public static int TYPE_BALANCEADD = 1;
    public static int TYPE_BALANCEADDCOMM = 2;
    public static int TYPE_TERMINALPAY = 3;
    public static int TYPE_INCOMMISSION = 4;
    public static int TYPE_OUTCOMMISSION = 5;
    public static int TYPE_CREDIT = 6;
    
    public static int THROUGH_TYPE_BANK = 1;
    public static int THROUGH_TYPE_CASHBOX = 2;
    public static int THROUGH_TYPE_VIRTUALPAY = 3;
}
