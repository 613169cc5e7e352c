package com.lanbetec.duplicates;

/** Stand-in for a component the component runtime hands over as a set member (not served here). */
public interface ComponentDependency {
}
