/*
 * Kotlin property reference to the selectMode getter of AuditBatchParams, kept as one shared
 * instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectModeProperty extends PropertyReference1Impl {
        public static final SelectModeProperty INSTANCE = new SelectModeProperty();

        public SelectModeProperty() {
            super(AuditBatchParams.class, "selectMode", "getSelectMode()Lcom/ss/android/ugc/aweme/detailpage/audit/data/AuditSelectMode;", 0);
        }

        @Override // kotlin.reflect.KProperty1
        public final Object get(Object obj) {
            // Returns the select mode field of the given AuditBatchParams without changing it.
            return ((AuditBatchParams) obj).selectMode;
        }
    }
