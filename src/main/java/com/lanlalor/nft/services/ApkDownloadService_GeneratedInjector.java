/*
 * Declares the one method a Hilt component uses to inject an ApkDownloadService.
 */
package com.lanlalor.nft.services;

public interface ApkDownloadService_GeneratedInjector {
  void injectApkDownloadService(ApkDownloadService apkDownloadService);
}
