package com.framework.base;

/**
 * Common parent of the app's older entity classes (the ones with upper-case server fields).
 */
public class BaseEnitity {
}
