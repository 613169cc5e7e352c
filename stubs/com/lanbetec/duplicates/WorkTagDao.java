package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the work scheduler's work tag DAO (not served here). */
public interface WorkTagDao {
    List<String> getTagsForWorkSpec(String workSpecId);
}
