package com.bravalia.hindicalender.permission;

/** Marks an activity whose permission-settings dialog offers Cancel as well. */
public interface PermissionAwareActivity {
}
