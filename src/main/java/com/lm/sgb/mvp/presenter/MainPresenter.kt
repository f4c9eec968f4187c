/*
 * Declares MainPresenter, an empty class with no members, supertypes or behavior.
 */
package com.lm.sgb.mvp.presenter

class MainPresenter
