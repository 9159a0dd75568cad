package com.obranix.yet.api.shop;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * Result of a cart sync; only the envelope is kept.
 */
public class RSyucResBean extends BaseResultBean implements Serializable {
}
