/*
 * Serializable type with no fields or methods, carrying no data of its own.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class TUserMoneyLog implements Serializable {
}
