/*
 * A partner's settlement account that is serializable and has no fields of its own.
 */
package org.renvator.partner;

import java.io.Serializable;

/**
 * Расчетный счет партнера.
 */
public class Account implements Serializable {

	static final long serialVersionUID = 1L;
}
