/*
 * Immutable value carrying one checksum, its algorithm name and its file, posted from ChecksumTask
 * to ChecksumFragment.onEvent.
 */
package com.jrummyapps.android.fileproperties.fragments;

import com.jrummyapps.android.io.files.LocalFile;

final class ChecksumResult {

    final LocalFile file;
    final String algorithm;
    final String checksum;

    ChecksumResult(LocalFile file, String algorithm, String checksum) {
        this.file = file;
        this.algorithm = algorithm;
        this.checksum = checksum;
    }
}
