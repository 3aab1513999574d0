/*
 * Supplies "endic.db" as the asset file name to the inherited asset database loader.
 */
package com.valtaza.endic.lib.model.download;

import stark.common.basic.dbloader.AssetDbDownloader;

public class EnDicAssetDbDownloader extends AssetDbDownloader {

    @Override
    protected String assetFileName() {
        return "endic.db";
    }
}
