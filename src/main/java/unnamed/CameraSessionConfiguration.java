/*
 * Wraps a platform SessionConfiguration built from the given outputs, executor and state callback,
 * and keeps its output list as an unmodifiable list of OutputConfigWrapper objects whose
 * implementation depends on the running SDK level. Getters and setters pass straight through to
 * the platform object. Equality and hashing use only that object, so two wrappers are equal
 * exactly when their platform configurations are.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class CameraSessionConfiguration implements SessionConfigInterface {
   public final SessionConfiguration configuration;
   public final List outputConfigurations;

   public CameraSessionConfiguration(ArrayList outputs, SessionExecutor executor, SessionStateCallback stateCallback) {
      // Session type 0 is the platform's regular (not high-speed) session type; the wrapped
      // outputs are unwrapped to platform objects before being handed over.
      SessionConfiguration sessionConfiguration = new SessionConfiguration(0, OutputConfigurationUtils.unwrap(outputs), executor, stateCallback);
      this.configuration = sessionConfiguration;
      // The wrappers are built from what the platform object reports rather than from the outputs
      // argument, so the cached list matches the configuration's own view.
      List platformOutputs = this.configuration.getOutputConfigurations();
      ArrayList wrappers = new ArrayList(platformOutputs.size());
      Iterator iterator = platformOutputs.iterator();

      while(iterator.hasNext()) {
         OutputConfiguration output = (OutputConfiguration)iterator.next();
         OutputConfigWrapper wrapper;
         // A null platform entry stays null, so each wrapper keeps the same index as its platform
         // entry.
         if (output == null) {
            wrapper = null;
         } else {
            int sdkInt = Build.VERSION.SDK_INT;
            OutputConfigApiBase impl;
            // SDK 33 and up uses OutputConfigApi33, 28 to 32 uses the Api28 pair, and anything
            // lower uses the base pair; for example SDK 30 gets OutputConfigApi28 around
            // OutputConfigApi28Impl.
            if (sdkInt >= 33) {
               impl = new OutputConfigApi33(output);
            } else if (sdkInt >= 28) {
               impl = new OutputConfigApi28(new OutputConfigApi28Impl(output));
            } else {
               impl = new OutputConfigApiBase(new OutputConfigBaseImpl(output));
            }

            wrapper = new OutputConfigWrapper(impl);
         }

         wrappers.add(wrapper);
      }

      // Read-only, so callers of getOutputConfigurations cannot change the cached wrappers.
      this.outputConfigurations = Collections.unmodifiableList(wrappers);
   }

   @Override
   public final Object getSessionConfiguration() {
      return this.configuration;
   }

   @Override
   public final int getSessionType() {
      return this.configuration.getSessionType();
   }

   @Override
   public final CameraCaptureSession.StateCallback getStateCallback() {
      return this.configuration.getStateCallback();
   }

   @Override
   public final List getOutputConfigurations() {
      return this.outputConfigurations;
   }

   @Override
   public final InputConfig getInputConfiguration() {
      return InputConfig.wrap(this.configuration.getInputConfiguration());
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Only another CameraSessionConfiguration can match, and hashCode below uses the same
      // platform object, so the two stay consistent.
      if (other instanceof CameraSessionConfiguration) {
         result = this.configuration.equals(((CameraSessionConfiguration)other).configuration);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Executor getExecutor() {
      return this.configuration.getExecutor();
   }

   @Override
   public final void setSessionParameters(CaptureRequest request) {
      this.configuration.setSessionParameters(request);
   }

   @Override
   public final void setInputConfiguration(InputConfig inputConfig) {
      // Reaches through the argument's impl to its platform input configuration; a null argument
      // throws NullPointerException here.
      this.configuration.setInputConfiguration(inputConfig.impl.inputConfiguration);
   }

   @Override
   public final int hashCode() {
      return this.configuration.hashCode();
   }
}
