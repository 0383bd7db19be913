package app.impression;

/**
 * Where a view lies relative to the viewable ad views.
 */
public enum ViewLocation {
    /** Holds ad views: its children are walked. */
    PARENT_VIEW,
    /** Drawn beneath ad views and over none: left out of the walk. */
    UNDERLYING_VIEW,
    /** Any other view: an ad view, or one drawn over or beside them. */
    OTHER_VIEW
}
