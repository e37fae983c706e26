/*
 * Builds the CloudApi Retrofit service for the view models of this package.
 */
package main.smart.bus.cloud.viewModel;

import main.smart.bus.cloud.http.CloudApi;
import main.smart.bus.common.http.APIRetrofit;

/** The cloud card's service. */
final class CloudUploads {
    static CloudApi api() {
        return APIRetrofit.getRetrofit(false, CloudApi.class);
    }
}
