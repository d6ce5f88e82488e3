/*
 * Holds the app's disclaimer as one public top-level string. Kotlin compiles it into a static
 * field of the file's facade class. It is computed once, when that class is first loaded, and
 * every reader then shares the same instance, so no setup call or ordering is needed.
 */
package com.pelrovex.gpsspeedo

/**
 * The raw string keeps quotes and line breaks exactly as typed, with no escaping. trimMargin,
 * using its default "|" prefix, strips the leading indentation and the "|" from each line. The
 * first line has no marker, so it passes through unchanged. Each line holding only "|" becomes an
 * empty line, which keeps the blank gap between paragraphs. Those marker-only lines are not blank
 * before trimming, so the empty lines at the end of the text are kept rather than removed. Text
 * that needs a new paragraph must start each line with "|", or its indentation will appear in the
 * shown disclaimer.
 */
val disclaimerText = """G-Speed ("the App") is intended to provide users with an estimate of their current speed based on GPS data. It is important to understand that the accuracy and reliability of the speed measurements may vary due to factors beyond our control, such as GPS signal strength, environmental conditions, and device limitations.
                    |
                    |By downloading, installing, and using the App, you acknowledge and agree to the following:
                    |
                    |Accuracy Limitations: The speed measurements provided by the App are for informational purposes only and should not be considered as precise measurements. The App's accuracy may be affected by factors such as device hardware, signal interference, and satellite availability.
                    |
                    |Use at Your Own Risk: The App is provided "as-is" and "as-available." The developer (Example Studio and its affiliates) does not make any warranties, express or implied, regarding the accuracy, reliability, or fitness for a particular purpose of the speed measurements or the App as a whole.
                    |
                    |Liability Release: The developer shall not be held liable for any damages, losses, or injuries resulting from the use or misuse of the App, including but not limited to inaccuracies in speed measurements, reliance on inaccurate information, or any technical malfunctions.
                    |
                    |Safe Usage: The App is not a substitute for responsible driving practices. It is your responsibility to use the App safely and to comply with all local traffic laws and regulations. Do not use the App while driving or operating a vehicle.
                    |
                    |No Endorsement: The developer does not endorse speeding or unsafe driving practices. The App's measurements should never be used to justify or encourage violating speed limits or engaging in reckless behavior.
                    |
                    |Continued Development: The developer may update or modify the App at any time without notice. These updates may affect the App's functionality, accuracy, and user experience.
                    |
                    |Privacy: The App may collect and process location data to provide speed measurements. User data will be handled in accordance with the App's Privacy Policy.
                    |
                    |By using the App, you agree to indemnify and hold harmless the developer, its affiliates, officers, employees, and partners from any claims, liabilities, or expenses arising out of or related to your use of the App.
                    |
                    |This disclaimer is subject to change without notice. It is your responsibility to review and understand the terms of this disclaimer before using the App. If you do not agree with these terms, please refrain from using the App.
                    |
                    |Please remember that the App's speed measurements should not be relied upon as the sole basis for any critical decisions. Always prioritize safety and responsible driving practices.
                    |
                    |Example Studio
                    |12/08/2023
                    |
                    |
                    |""".trimMargin()
