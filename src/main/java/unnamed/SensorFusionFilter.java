/*
 * Estimates device orientation as a rotation matrix by fusing gyroscope and accelerometer samples
 * in an extended Kalman filter. updateGyro integrates angular rate into the pose and grows the
 * covariance Ξ by process noise. The first updateAccelerometer call seeds the pose from gravity;
 * later calls correct it using a numerically differentiated innovation. getPoseMatrix extrapolates
 * the pose by the last gyro reading and returns a column-major 16-element array. Most fields are
 * scratch buffers reused across calls.
 */
package unnamed;

public class SensorFusionFilter {
    /**
     * Smoothed gyro sample interval in seconds. It is used in place of the measured interval when
     * a gap is too long.
     */
    private float dt;
    private int initializedSamples;
    private boolean converged;
    private boolean initialized;
    private long lastTimestamp;
    /**
     * The output buffer that getPoseMatrix returns. Each call overwrites it, so callers must copy
     * it if they keep it.
     */
    private double[] transform = new double[16];
    private Матрица44 pose = new Матрица44();
    private Матрица44 kalmanGain = new Матрица44();
    /**
     * Error covariance of the orientation estimate. reset sets its diagonal to 25, gyro steps grow
     * it and accelerometer corrections shrink it.
     */
    private Матрица44 Ξ = new Матрица44();
    /**
     * Diagonal of 1. updateGyro scales it by Δt² before adding it to Ξ.
     */
    private Матрица44 processNoise = new Матрица44();
    private Матрица44 measurementNoise = new Матрица44();
    /**
     * Accelerometer noise added to the innovation covariance. It is rewritten on every
     * accelerometer sample from recent changes in magnitude.
     */
    private Матрица44 measNoiseDiag = new Матрица44();
    private Матрица44 covScaled = new Матрица44();
    private Матрица44 jacobian = new Матрица44();
    private Матрица44 gainMatrix = new Матрица44();
    private Вектор3 innovation = new Вектор3();
    private Вектор3 acceleration = new Вектор3();
    private Вектор3 temp = new Вектор3();
    private Вектор3 evalVector2 = new Вектор3();
    private Вектор3 correctionVector = new Вектор3();
    private Вектор3 gravity = new Вектор3();
    private Вектор3 yAxis = new Вектор3();
    /**
     * The latest gyro rate. getPoseMatrix uses it to extrapolate the pose between samples.
     */
    private final Вектор3 prevGyroVector = new Вектор3();
    private double prevAccLength = 0.0;
    private double prevInnovationLength = 0.0;
    private boolean dtInitialized = false;
    /**
     * Chooses the fallback interval updateGyro uses when the gap between samples exceeds 0.04 s.
     */
    private boolean stable = true;
    private Матрица44 rotationMatrix = new Матрица44();
    private Матрица44 predictedPose = new Матрица44();
    private Вектор3 predictionVector = new Вектор3();
    private Матрица44 accelRotation = new Матрица44();
    private Матрица44 poseTemp = new Матрица44();
    private Матрица44 tempMat = new Матрица44();
    private Матрица44 eulerRotation = new Матрица44();
    private Матрица44 externalRotation = new Матрица44();
    private Матрица44 transTempMat = new Матрица44();
    private Матрица44 identity = new Матрица44();
    private Матрица44 innovationCov = new Матрица44();
    private Вектор3 perturbedInnovation = new Вектор3();
    private Вектор3 jacobianRow = new Вектор3();
    private Вектор3 perturbation = new Вектор3();
    private Вектор3 omegaEst = new Вектор3();
    private Вектор3 thetaVector = new Вектор3();
    private Вектор3 omegaVector = new Вектор3();
    private Вектор3 velocityVector = new Вектор3();
    private Вектор3 positionMean = new Вектор3();
    private Матрица44 error = new Матрица44();
    private Матрица44 sigmaPoints = new Матрица44();
    private Матрица44 measurementMatrix = new Матрица44();
    private Матрица44 gyroCorrection = new Матрица44();
    private Матрица44 velocityMatrix = new Матрица44();
    private Матрица44 predictedCov = new Матрица44();
    private Матрица44 predictErrorCovariance = new Матрица44();
    private Матрица44 measurementRotation = new Матрица44();
    private Матрица44 accelerationMatrix = new Матрица44();
    private KalmanSolver kalmanSolver = new KalmanSolver();

    public SensorFusionFilter() {
        this.reset();
    }

    /**
     * Exponential moving average of the interval. The first sample is taken as is; after that, for
     * example, dt 0.01 and newDt 0.02 give 0.95·0.01 + 0.05·0.02 = 0.0105.
     */
    private void updateDt(float newDt) {
        if (!dtInitialized) {
            dt = newDt;
            initializedSamples = 1;
            dtInitialized = true;
        } else {
            dt = dt * 0.95f + newDt * 0.050000012f;
            if (++initializedSamples > 10.0f)
                stable = true;
        }
    }

    /**
     * Propagates the covariance through the rotation increment G held in kalmanGain: Ξ becomes
     * G·Ξ·Gᵀ. It then resets kalmanGain to identity, so callers must load the increment just
     * before calling.
     */
    private void updateCovariance() {
        kalmanGain.transpose(predictedCov);
        Матрица44.multiply(Ξ, predictedCov, predictErrorCovariance);
        Матрица44.multiply(kalmanGain, predictErrorCovariance, Ξ);
        kalmanGain.setIdentity();
    }

    /**
     * Copies the 3x3 rotation into a column-major array: element (row r, column c) goes to index
     * c·4+r, so m(0,1) lands at index 4. Translation and the projection row are zeroed and index
     * 15 is set to 1.
     */
    private double[] getGlArray(Матрица44 m) {
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 3; i++) {
                transform[i * 4 + j] = m.get(j, i);
            }
        }
        transform[4 * 2 + 3] = 0;
        transform[4 * 1 + 3] = 0;
        transform[4 * 0 + 3] = 0;
        transform[4 * 3 + 2] = 0;
        transform[4 * 3 + 1] = 0;
        transform[4 * 3 + 0] = 0;

        transform[4 * 3 + 3] = 1;

        return transform;
    }

    /**
     * Shaking lowers trust in the accelerometer. The change in magnitude is averaged 50/50 with
     * the previous value into s, and the noise std is min(7, 0.75 + 6.25·s/0.15). So s=0 gives
     * variance 0.5625, and s≥0.15 is clamped to 7, giving variance 49.
     */
    private void updateMeasurementNoise(double accelLength) {
        double innovationLength = Math.abs(accelLength - prevAccLength);
        prevAccLength = accelLength;
        prevInnovationLength = 0.5 * innovationLength + 0.5 * prevInnovationLength;
        double scale = Math.min(7, 0.75 + 6.25 * (prevInnovationLength / 0.15));
        measNoiseDiag.setDiagonal(scale * scale);
    }

    /**
     * Writes into the second argument the rotation vector that turns gravity rotated by θ onto the
     * measured acceleration. It is zero when θ already explains the measurement.
     */
    private void correctState(Матрица44 θ, Вектор3 gyro) {
        // Calculate predicted gravity and accelerometer measurement
        Матрица44.transformVector(θ, gravity, temp);
        kalmanSolver.rotationBetween(temp, acceleration, measurementRotation);
        kalmanSolver.toRotationVector(measurementRotation, gyro);
    }

    /**
     * The first call only aligns the pose with gravity. Each later call runs one Kalman correction
     * step.
     */
    public synchronized void updateAccelerometer(Вектор3 acc, long timestamp) {
        acceleration.set(acc);

        // The noise is adapted before the correction, so this sample already uses its own noise
        // level.
        updateMeasurementNoise(acceleration.length());

        if (initialized) {
            correctState(pose, innovation);

            // Numerical Jacobian of the measurement error
            for (int i = 0; i < 3; i++) {
                // Forward difference with step 1e-7: perturb the pose by a tiny rotation about
                // axis i and recompute the innovation. Row i is (innovation − perturbed)·1e7.
                Вектор3 delta = perturbation;
                delta.setZero();
                delta.setComponent(i, 1e-7);
                RotationConverter.fromRotationVector(delta, eulerRotation);

                Матрица44.multiply(eulerRotation, pose, externalRotation);

                correctState(externalRotation, perturbedInnovation);

                // Now store the difference as row in Jacobian
                Вектор3 predicted = perturbedInnovation;
                Вектор3.subtract(innovation, predicted, jacobianRow);
                jacobianRow.scale(1e7);
                jacobian.setRow(i, jacobianRow);
            }

            // Innovation covariance
            jacobian.transpose(transTempMat);
            // Innovation covariance S = J·Ξ·Jᵀ + R, where R is the adaptive measNoiseDiag.
            Матрица44.multiply(Ξ, transTempMat, identity);
            Матрица44.multiply(jacobian, identity, innovationCov);
            Матрица44.add(innovationCov, measNoiseDiag, covScaled);

            // S⁻¹ is stored in transTempMat, which the gain computation below reads before that
            // buffer is reused.
            covScaled.invert(transTempMat);

            // Kalman gain
            jacobian.transpose(identity);
            // Kalman gain K = Ξ·Jᵀ·S⁻¹. The correction below is K applied to the innovation.
            Матрица44.multiply(identity, transTempMat, innovationCov);
            Матрица44.multiply(Ξ, innovationCov, gainMatrix);

            Матрица44.transformVector(gainMatrix, innovation, correctionVector);

            // Covariance update
            Матрица44.multiply(gainMatrix, jacobian, transTempMat);
            identity.setIdentity();
            identity.subtractInPlace(transTempMat);
            Матрица44.multiply(identity, Ξ, transTempMat);
            Ξ.set(transTempMat);

            // Update our angle
            RotationConverter.fromRotationVector(correctionVector, kalmanGain);

            // The pose is left-multiplied by the correction rotation. updateCovariance then
            // rotates Ξ by the same matrix and clears kalmanGain.
            Матрица44.multiply(kalmanGain, pose, pose);

            updateCovariance();
        } else {
            // The initial pose is the rotation that takes the reference gravity onto the first
            // measured acceleration. Ξ keeps its reset value.
            kalmanSolver.rotationBetween(gravity, acceleration, pose);

            initialized = true;
        }
    }

    public boolean isReady() {
        return initialized;
    }

    /**
     * Returns the filter to its start state, and the next accelerometer sample re-seeds the pose.
     * The smoothed interval, the stable flag, the last gyro reading and the previous magnitudes
     * are kept.
     */
    public synchronized void reset() {
        lastTimestamp = 0;

        pose.setIdentity();
        kalmanGain.setIdentity();
        Ξ.setZero();
        Ξ.setDiagonal(25);
        processNoise.setZero();
        processNoise.setDiagonal(1);
        measurementNoise.setZero();
        measurementNoise.setDiagonal(0.25 * 0.25);
        measNoiseDiag.setZero();
        measNoiseDiag.setDiagonal(0.75 * 0.75);

        covScaled.setZero();
        jacobian.setZero();
        gainMatrix.setZero();

        innovation.setZero();
        acceleration.setZero();
        temp.setZero();
        evalVector2.setZero();
        correctionVector.setZero();

        // Reference gravity along +z with magnitude 9.81, compared against raw accelerometer
        // readings.
        gravity.setValues(0, 0, 9.81);
        yAxis.setValues(0, 1, 0);

        initialized = false;
        converged = false;
    }

    /**
     * Predicts the pose `angle` seconds ahead with the last gyro rate, using the same −rate·time
     * convention as updateGyro. For example, rate (0,0,1) and angle 0.02 give rotation vector
     * (0,0,−0.02). This method is not synchronized and writes shared scratch buffers.
     */
    public double[] getPoseMatrix(double angle) {
        Вектор3 rotationVector = predictionVector;
        rotationVector.set(prevGyroVector);
        rotationVector.scale(-angle);
        Матрица44 predictor = rotationMatrix;
        RotationConverter.fromRotationVector(rotationVector, predictor);

        Матрица44 result = predictedPose;
        Матрица44.multiply(predictor, pose, result);
        return getGlArray(result);
    }

    /**
     * The first call only records the timestamp and the rate. Each later call integrates the
     * rotation over the elapsed time and inflates the covariance.
     */
    public synchronized void updateGyro(Вектор3 newGyroVector, long timestamp) {
        if (lastTimestamp != 0) {
            // Timestamps are in nanoseconds. For example, two samples 10,000,000 apart give Δt =
            // 0.01 s, which is fed to the interval average.
            float Δt = (timestamp - lastTimestamp) * 1e-9f;
            // Gaps over 0.04 s are not trusted. They are replaced by the smoothed dt, or by 0.01
            // s, and never update the average.
            if (Δt > 0.04f) {
                if (stable) {
                    Δt = dt;
                } else {
                    Δt = 0.01f;
                }
            } else {
                updateDt(Δt);
            }

            evalVector2.set(newGyroVector);
            evalVector2.scale(-Δt); // Integrate around input basis

            // The increment goes into kalmanGain so that updateCovariance can rotate Ξ by the same
            // matrix.
            RotationConverter.fromRotationVector(evalVector2, kalmanGain);

            poseTemp.set(pose);
            // The product goes into a separate buffer and is copied back afterwards, so pose is
            // not overwritten while it is still being read.
            Матрица44.multiply(kalmanGain, pose, poseTemp);

            pose.set(poseTemp);

            updateCovariance();

            // Add process noise scaled by Δt²
            tempMat.set(processNoise);
            // For example, Δt = 0.01 adds 1e-4 to each diagonal entry of Ξ.
            tempMat.scale(Δt * Δt);
            Ξ.addInPlace(tempMat);
        }

        // Stored even on the first call, so the next call has a base interval.
        lastTimestamp = timestamp;
        prevGyroVector.set(newGyroVector);
    }
}
