package com.belvitix.tsc.view.verticaltablayout;

/** Base for tab data sources that are classes. */
public abstract class VerticalTabAdapter implements VerticalTabDataSource {
}
