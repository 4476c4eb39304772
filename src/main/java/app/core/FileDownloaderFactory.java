package app.core;

import android.content.Context;

import co.brimevio.plus.utils.FileDownloader;
import co.brimevio.plus.utils.HttpUtils;

import javax.inject.Provider;

/**
 * Builds a new FileDownloader on each get() from the context and HttpUtils providers.
 */
public final class FileDownloaderFactory implements Provider<FileDownloader> {
  public final Provider<Context> contextProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public FileDownloaderFactory(Provider<Context> contextProvider, Provider<HttpUtils> httpUtilsProvider) {
    this.contextProvider = contextProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  @Override
  public FileDownloader get() {
    return new FileDownloader(contextProvider.get(), httpUtilsProvider.get());
  }
}
